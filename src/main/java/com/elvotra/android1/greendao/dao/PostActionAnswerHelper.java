package com.elvotra.android1.greendao.dao;

import com.elvotra.android1.greendao.json.base.DualKeyImporter;
import com.elvotra.android1.greendao.generated.DaoSession;
import com.elvotra.android1.greendao.generated.PostActionReference;
import com.elvotra.android1.greendao.generated.ElvotraPostActionQuestionAnswerDao;

import de.greenrobot.dao.query.WhereCondition;

import java.util.List;

import org.json.JSONObject;

// Captures answers on post/team relations (post actions)
public class PostActionAnswerHelper
  extends DualKeyImporter
{
  @Override
  protected Long primaryKeyOf(Object object)
  {
    return primaryKeyOf((PostActionReference) object);
  }

  @Override
  protected Long secondaryKeyOf(Object object)
  {
    return secondaryKeyOf((PostActionReference) object);
  }

  protected Long secondaryKeyOf(PostActionReference entity)
  {
    return entity.getTeamId();
  }

  protected Long primaryKeyOf(PostActionReference entity)
  {
    return entity.getPostId();
  }

  /**
   * Team id is the primary key property and post id the secondary; their json field names are
   * taken from each property's columnName.
   */
  public PostActionAnswerHelper(DaoSession daoSession)
  {
    super(PostActionReference.class,
          daoSession.getPostActionQuestionAnswerDao(),
          ElvotraPostActionQuestionAnswerDao.Properties.Id,
          false,
          true,
          ElvotraPostActionQuestionAnswerDao.Properties.TeamId,
          ElvotraPostActionQuestionAnswerDao.Properties.TeamId.columnName,
          ElvotraPostActionQuestionAnswerDao.Properties.PostId,
          ElvotraPostActionQuestionAnswerDao.Properties.PostId.columnName);
  }

  @Override
  public void populate(Object object,
                       Object json)
  {
    fillFromJson((PostActionReference) object, (JSONObject) json);
  }

  public void fillFromJson(PostActionReference answer,
                           JSONObject json)
  {
    // No extra fields are read from the json
  }

  /**
   * Ignores null; otherwise passes the entity to the dao's delete(), the same call the delete
   * helpers in this package make.
   */
  public void deleteEntity(PostActionReference data)
  {
    if (data != null)
      this.dao.delete(data);
  }

  /**
   * Delegates to the base secondary-key load with the given condition.
   */
  public List queryAnswers(WhereCondition condition)
  {
    return this.loadBySecondaryKey(condition);
  }
}
