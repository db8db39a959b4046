/*
 * Stores user queries from android Pair values instead of json, with the first element as the
 * string key and the second as the user id. readKey and populate cast their argument to Pair, so
 * callers importing through the base class must pass a String-Long pair.
 */
package com.elvotra.android1.greendao.dao;

import android.util.Pair;

import com.elvotra.android1.greendao.json.base.StringKeyImporter;
import com.elvotra.android1.greendao.generated.DaoSession;
import com.elvotra.android1.greendao.generated.ElvotraUserQuery;
import com.elvotra.android1.greendao.generated.ElvotraUserQueryDao;

// Persists user queries built from (key, id) pairs
public class UserQueryHelper
  extends StringKeyImporter
{
  public UserQueryHelper(DaoSession session)
  {
    super(ElvotraUserQuery.class, session.getUserQueryDao(),
          ElvotraUserQueryDao.Properties.Id, false, true,
          ElvotraUserQueryDao.Properties.Key,
          "key");
  }

  public void fillFromPair(ElvotraUserQuery data,
                           Pair query)
  {
    data.setName(getKeyFromPair(query));
    // The second element is cast to Long, so an Integer value would throw ClassCastException.
    data.setUserId((Long) query.second);
  }

  public String getKeyFromPair(Pair query)
  {
    return (String) query.first;
  }

  @Override
  public String readKey(Object query)
  {
    return getKeyFromPair((Pair) query);
  }

  @Override
  public void populate(Object object,
                       Object json)
  {
    fillFromPair((ElvotraUserQuery) object, (Pair) json);
  }

}
