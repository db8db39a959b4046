/*
 * Resolves a tag name to a condition on the tag-post link table. The name is looked up among one
 * company's tags, and a match gives TagId equal to that tag's id. PostQueryBuilder passes the
 * query's flag names through selectConditions to build one ORed post filter.
 */
package com.elvotra.android1.auth;

import com.elvotra.android1.greendao.dao.TagSyncJsonDao;
import com.elvotra.android1.greendao.generated.Tag;
import com.elvotra.android1.greendao.generated.ElvotraTagDao;
import com.elvotra.android1.greendao.generated.ElvotraTagPostDao;

import de.greenrobot.dao.query.WhereCondition;

class TagLookupCondition implements ConditionFactory {
    final PostQueryBuilder builder;
    final TagSyncJsonDao tagSync;
    final Long companyId;

    TagLookupCondition(PostQueryBuilder builder, TagSyncJsonDao tagSync, Long companyId) {
        this.builder = builder;
        this.tagSync = tagSync;
        this.companyId = companyId;
    }

    @Override
    public WhereCondition toCondition(Object name) {
        // The cast throws ClassCastException for any value that is not a String.
        return this.toCondition((String)name);
    }

    public WhereCondition toCondition(String name) {
        // unique() gives null when no tag matches. In that case null is returned, so
        // selectConditions drops the name instead of adding a condition.
        Tag tag = (Tag)this.tagSync.queryBuilder()
                .where(ElvotraTagDao.Properties.CompanyId.eq(this.companyId), ElvotraTagDao.Properties.Name.eq(name))
                .build().unique();
        return tag != null?ElvotraTagPostDao.Properties.TagId.eq(tag.getId()):null;
    }
}
