/*
 * Suggests tags for input typed after the # key. suggest builds one condition on how each name
 * starts and runs it through queryTags three times: for type 1 and then type 2 tags ordered by
 * Number, then for type 0 tags ordered by Name, concatenating the results in that order. Every
 * query is limited to the current user's company. The singleton registers itself with
 * PrefixSuggester when the class initializes.
 */
package com.elvotra.android1.suggest;

import android.view.KeyEvent;

import com.elvotra.android1.core.AppController;
import com.elvotra.android1.greendao.generated.ElvotraTagDao;
import com.elvotra.android1.greendao.generated.Tag;

import de.greenrobot.dao.Property;
import de.greenrobot.dao.query.QueryBuilder;
import de.greenrobot.dao.query.WhereCondition;

import java.util.ArrayList;
import java.util.List;

public class TagSuggester extends PrefixSuggester {
    private final static TagSuggester instance = new TagSuggester();

    public final static String[] types = new String[]{"todo", "question", "vote"};
    public final static String[] priorities = new String[]{"low", "medium", "high", "critical"};

    /**
     * With pattern "[#].", matches accepts only two-character inputs: "#t" passes, while "#to" and
     * "t" fail, because String.matches tests the whole string.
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
        WhereCondition prefixCondition = prefixCondition(input);
        List listTwo = queryFirstType(prefixCondition);
        List listThree = querySecondType(prefixCondition);

        //query for third step
        List listOne = queryByName(prefixCondition);

        //return concatenated list of all three cases
        returnList.addAll(listTwo);
        returnList.addAll(listThree);
        returnList.addAll(listOne);

        return returnList;
    }

    public WhereCondition prefixCondition(String input) {
        // For input "bu" this gives Name LIKE 'bu%', which matches "bug" but not "abug"; an empty
        // input matches every name.
        return ElvotraTagDao.Properties.Name.like(input + "%");
    }

    private WhereCondition userIdCondition() {
        // CompanyId is compared with the user's company id.
        return ElvotraTagDao.Properties.CompanyId.eq(AppController.getInstance().getUser().getCompanyId());
    }

    public List<Tag> queryFirstType(WhereCondition condition) {
        return queryTags(condition, 1, ElvotraTagDao.Properties.Number);
    }

    public List<Tag> querySecondType(WhereCondition condition) {
        return queryTags(condition, 2, ElvotraTagDao.Properties.Number);
    }

    public List<Tag> queryByName(WhereCondition condition) {
        return queryTags(condition, 0, ElvotraTagDao.Properties.Name);
    }

    public List<Tag> queryTags(WhereCondition condition, int type, Property order) {

        //if condition is null, fill it with prefix condition with an empty prefix
        if (condition == null) {
            condition = prefixCondition("");
        }


        QueryBuilder qb = AppController.getInstance().getDbSession().getTagSyncDao().queryBuilder();
        // where combines the company, name and type conditions with AND, and the result is sorted
        // ascending on the given property.
        return qb.where(userIdCondition(), condition, ElvotraTagDao.Properties.Type.eq(type)).orderAsc(order).list();
    }
}
