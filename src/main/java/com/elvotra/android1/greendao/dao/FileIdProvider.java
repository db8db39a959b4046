/*
 * Key extractor handed to FileHelper.loadDistinct that returns each File2's post id.
 */
package com.elvotra.android1.greendao.dao;

import com.elvotra.android1.greendao.json.base.KeyExtractor;
import com.elvotra.android1.greendao.generated.File2;

class FileIdProvider
  implements KeyExtractor
{
  final FileHelper outer;

  FileIdProvider(FileHelper outer)
  {
    super();
    this.outer = outer;
  }

  @Override
  public Long extractKey(Object object)
  {
    return getFileId((File2) object);
  }

  public Long getFileId(File2 file)
  {
    return file.getPostId();
  }

}
