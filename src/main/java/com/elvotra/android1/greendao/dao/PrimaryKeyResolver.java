/*
 * Key extractor for Post rows that returns each row's database id, holding a reference to the
 * PostSync it was created for.
 */
package com.elvotra.android1.greendao.dao;

import com.elvotra.android1.greendao.json.base.KeyExtractor;
import com.elvotra.android1.greendao.generated.Post;

class PrimaryKeyResolver implements KeyExtractor<Post> {

    final PostSync sync;

    PrimaryKeyResolver(PostSync sync) {
        this.sync = sync;
    }

    @Override
    public Long extractKey(Post row) {
        return row.getId();
    }

}
