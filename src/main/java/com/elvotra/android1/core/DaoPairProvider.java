/*
 * Supplies the PostOutJsonDao and PostOutAttachmentJsonDao together to code that needs both.
 */
package com.elvotra.android1.core;

import com.elvotra.android1.greendao.dao.PostOutAttachmentJsonDao;
import com.elvotra.android1.greendao.dao.PostOutJsonDao;

public interface DaoPairProvider {

    PostOutJsonDao getPostOutDao();

    PostOutAttachmentJsonDao getPostOutAttachmentDao();
}
