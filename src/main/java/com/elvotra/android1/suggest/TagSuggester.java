package com.elvotra.android1.suggest;

import android.view.KeyEvent;

import a.a.a.c.h;
import a.a.a.c.i;
import a.a.a.g;

import com.elvotra.android1.core.AppController;
import com.elvotra.android1.greendao.generated.ElvotraTagDao;

import java.util.ArrayList;
import java.util.List;

/**
 * Singleton registering "#". Every query is narrowed by userIdCondition.
 */
public class TagSuggester extends PrefixSuggester {
    private final static TagSuggester instance = new TagSuggester();

    public final static String[] types = new String[]{"todo", "question", "vote"};
    public final static String[] priorities = new String[]{"low", "medium", "high", "critical"};

    /**
     * Same two-character rule as mentions: "#b" matches, "#bug" does not.
     */
    private TagSuggester() {
        super("#", KeyEvent.KEYCODE_POUND);

        // only allow tag suggestions right after prefix
        pattern = "[" + prefix + "].";
    }

    public static TagSuggester getInstance() {
        return instance;
    }

    @Override
    public List suggest(String input) {
        List returnList = new ArrayList<>();

        //query for first two steps
        i prefixCondition = prefixCondition(input);
        // One condition object is shared by all three queries.
        List listTwo = queryFirstType(prefixCondition);
        List listThree = querySecondType(prefixCondition);

        //query for third step
        List listOne = queryByName(prefixCondition);

        //return concatenated list of all three cases
        returnList.addAll(listTwo);
        // Lists are joined in query order: type 1 by Number, then type 2 by Number, then type 0 by
        // Name, as passed to queryTags.
        returnList.addAll(listThree);
        returnList.addAll(listOne);

        return returnList;
    }

    public i prefixCondition(String input) {
        // A % is appended to the input, so "bu" becomes "bu%" and an empty input gives "%".
        return ElvotraTagDao.Properties.Name.a(input + "%");
    }

    private i userIdCondition() {
        // CompanyId is compared with the value of the user's getLastLoginTime.
        return ElvotraTagDao.Properties.CompanyId.a(AppController.getInstance().getUser().getLastLoginTime());
    }

    public List queryFirstType(i condition) {
        return queryTags(condition, 1, ElvotraTagDao.Properties.Number);
    }

    public List querySecondType(i condition) {
        return queryTags(condition, 2, ElvotraTagDao.Properties.Number);
    }

    public List queryByName(i condition) {
        return queryTags(condition, 0, ElvotraTagDao.Properties.Name);
    }

    public List queryTags(i condition, int type, g order) {

        //if condition is null, fill it with prefix condition with an empty prefix
        if (condition == null) {
            // A null condition becomes the empty-prefix condition "%".
            condition = prefixCondition("");
        }


        h qb = AppController.getInstance().getDbSession().getTagDao().queryBuilder();
        return qb.a(userIdCondition(), new i[]{condition, ElvotraTagDao.Properties.Type.a(type)}).a(new g[]{order}).c();
    }
}
