/*
 * Records which option each user chose in a post poll as ElvotraUserVoteOption entities that carry
 * a vote id, an option id and a user id. The json comes from buildVoteJson or saveUserVote and
 * passes through importEntity and fillFromJson. saveUserVote first removes the user's earlier
 * choices for the same vote and then resets the option's cached list. deleteByVote and
 * deleteUserVote query the typed DAO directly and delete the matching rows one at a time.
 */
package com.elvotra.android1.greendao.dao;

import com.elvotra.android1.core.Log2;
import com.elvotra.android1.greendao.json.base.DualKeyImporter;
import com.elvotra.android1.greendao.generated.DaoSession;
import com.elvotra.android1.greendao.generated.PostActionVote;
import com.elvotra.android1.greendao.generated.PostActionVoteOption;
import com.elvotra.android1.greendao.generated.ElvotraUser;
import com.elvotra.android1.greendao.generated.ElvotraUserVoteOption;
import com.elvotra.android1.greendao.generated.ElvotraUserVoteOptionDao;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

// Class to manage user votes for Post polls
public class UserVoteOptionHelper
  extends DualKeyImporter
{
  public UserVoteOptionHelper(DaoSession daoSession)
  {
    // VoteOptionId is the primary property and UserId the secondary; deleteUserVote relies on
    // secondaryProperty being the user id.
    super(ElvotraUserVoteOption.class, daoSession.getUserVoteOptionDao(),
          ElvotraUserVoteOptionDao.Properties.Id, false, true,
          ElvotraUserVoteOptionDao.Properties.VoteOptionId,
          "voteOption_id",
          ElvotraUserVoteOptionDao.Properties.UserId,
          "user_id");
  }

  @Override
  public void populate(Object object,
                       Object json)
    throws JSONException
  {
    fillFromJson((ElvotraUserVoteOption) object, (JSONObject) json);
  }

  public void fillFromJson(ElvotraUserVoteOption data,
                           JSONObject json)
    throws JSONException
  {
    // vote_id is not one of the two key fields but is still required, since getLong throws
    // JSONException when it is missing.
    data.setVoteId(json.getLong("vote_id"));
    data.setVoteOptionId(json.getLong("voteOption_id"));
    data.setUserId(json.getLong("user_id"));
  }

  @Override
  protected Long primaryKeyOf(Object object)
  {
    return primaryKeyOf((ElvotraUserVoteOption) object);
  }

  @Override
  protected Long secondaryKeyOf(Object object)
  {
    return secondaryKeyOf((ElvotraUserVoteOption) object);
  }

  protected Long secondaryKeyOf(ElvotraUserVoteOption entity)
  {
    return entity.getVoteOptionId();
  }

  protected Long primaryKeyOf(ElvotraUserVoteOption entity)
  {
    return entity.getUserId();
  }

  protected void deleteVoteOption(ElvotraUserVoteOption data)
  {
    if (data != null)
      this.dao.delete(data);
  }

  /**
   * Builds json in the three-field shape fillFromJson reads, taking the ids from the vote, the
   * option and the user.
   */
  public JSONObject buildVoteJson(PostActionVote up,
                                  PostActionVoteOption option,
                                  ElvotraUser user)
  {
    JSONObject json = new JSONObject();
    try {
      json.put("vote_id", up.getId());
      json.put("voteOption_id", option.getId());
      json.put("user_id", user.getId());
    }
    catch (JSONException e) {
      throw new RuntimeException(e.getMessage());
    }
    return json;
  }

  /**
   * Maps each vote row to its user through the user helper, keeping the input order and any
   * duplicates.
   */
  public List toVoteOptionList(List optionList)
  {
    List result = new ArrayList<>();
    for (ElvotraUserVoteOption option : (List<ElvotraUserVoteOption>) optionList) {
      result.add(PostActionVoteJsonDao.getUserHelper()
        .loadByKey(option.getUserId()));
    }
    return result;
  }

  /**
   * Deletes every row whose vote id equals the vote's id, with one dao.delete per row.
   */
  public void deleteByVote(PostActionVote vote)
  {
    List<ElvotraUserVoteOption> idt = ((ElvotraUserVoteOptionDao) this.dao).queryBuilder()
                                                                            .where(ElvotraUserVoteOptionDao.Properties.VoteId.eq(vote.getId()))
                                                                            .list();
    for (ElvotraUserVoteOption vote_opt : idt)
      this.dao.delete(vote_opt);
  }

  public void saveUserVote(ElvotraUser user,
                           PostActionVoteOption option)
  {
    // Runs before the import so that any row the user holds for another option of the same vote is
    // removed first.
    deleteUserVote(user, option.getVote());
    JSONObject userVote = new JSONObject();
    try {
      userVote.put("vote_id", option.getVoteId());
      userVote.put("voteOption_id", option.getId());
      userVote.put("user_id", user.getId());
      this.importEntity(userVote);
      // Resets the option's cached list so that the next access reads the new row.
      option.resetOptions();
    }
    catch (JSONException e) {
      // A JSONException is only logged, and the delete above has already taken effect by then.
      Log2.error("UserVoteOptionHelper", e.getMessage());
    }
  }

  /**
   * Matches on both the user id and the vote id, so the user's choices in other polls are kept.
   */
  public void deleteUserVote(ElvotraUser user,
                             PostActionVote vote)
  {
    List<ElvotraUserVoteOption> idt = ((ElvotraUserVoteOptionDao) this.dao).queryBuilder()
                                                                            .where(this.secondaryProperty.eq(user.getId()),
                                                                              ElvotraUserVoteOptionDao.Properties.VoteId.eq(vote.getId()))
                                                                            .list();
    for (ElvotraUserVoteOption vote_opt : idt)
      this.dao.delete(vote_opt);
  }
}
