package com.elvotra.android1.greendao;

/**
 * Implemented by stored items that are looked up by a string key; delete() is part of the same
 * contract.
 */
public interface KeyedItem
{
  String getKey();

  public void delete();
}
