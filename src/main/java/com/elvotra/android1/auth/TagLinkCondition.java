package com.elvotra.android1.auth;

import com.elvotra.android1.greendao.dao.TagSyncJsonDao;
import com.elvotra.android1.greendao.generated.Tag;
import com.elvotra.android1.greendao.generated.ElvotraTagDao;
import com.elvotra.android1.greendao.generated.ElvotraTagPostDao;

/**
 * Used by addIncludedTagFilter. Looks up the tag by company and name and returns null when absent,
 * so selectConditions drops it. Elements must be Strings.
 */
class TagLinkCondition implements ConditionFactory {
    final PostQueryBuilder builder;
    final TagSyncJsonDao tagSync;
    final Long companyId;

    TagLinkCondition(PostQueryBuilder builder, TagSyncJsonDao tagSync, Long companyId) {
        this.builder = builder;
        this.tagSync = tagSync;
        this.companyId = companyId;
    }

    @Override
    public a.a.a.c.i toCondition(Object name) {
        return this.toCondition((String)name);
    }

    public a.a.a.c.i toCondition(String name) {
        Tag tag = (Tag)this.tagSync.queryBuilder()
                .a(ElvotraTagDao.Properties.companyId.a(this.companyId), new a.a.a.c.i[]{ElvotraTagDao.Properties.name.a((Object) name)})
                .a().d();
        return tag != null?ElvotraTagPostDao.Properties.tagId.a(tag.getId()):null;
    }
}
