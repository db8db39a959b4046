/*
 * Completion handler for an avatar download that holds the importer and the avatar entity. On both
 * success and error it clears the default-avatar flag, and it saves the avatar only when the
 * avatar already has an id.
 */
package com.elvotra.android1.greendao.dao;

import com.elvotra.android1.core.Log2;
import com.elvotra.android1.greendao.generated.ElvotraUserAvatar;
import com.elvotra.android1.rest.api.AbstractResponse;
import com.elvotra.android1.rest.api.ElvotraRestApiMethod;
import com.elvotra.android1.services.rest.ServiceCallback;

class UserAvatarCallback
  implements ServiceCallback
{
  final UserAvatarImporter importer;

  final ElvotraUserAvatar avatar;

  UserAvatarCallback(UserAvatarImporter importer,
                     ElvotraUserAvatar avatar)
  {
    super();
    this.importer = importer;
    this.avatar = avatar;
  }

  @Override
  public void onResult(AbstractResponse json,
                       String recId)
  {
    // The generic response is cast to ElvotraRestApiMethod.Response, so any other response type
    // throws ClassCastException.
    onResult((ElvotraRestApiMethod.Response) json, recId);
  }

  public void onResult(ElvotraRestApiMethod.Response response,
                       String recId)
  {
    // Success stores the returned data; an avatar that already has an id is then saved (update()
    // writes through the DAO's update).
    this.avatar.setData(response.getData());
    this.avatar.setDefaultAvatar(false);
    // With no id the entity is not in the store, so update() is skipped and the changes stay in
    // memory only.
    if (this.avatar.getId() != null) {
      this.avatar.update();
    }
  }

  @Override
  public void onError(String error)
  {
    Log2.debug("Elvotra User Avatar Download", error);

    // The error path keeps the avatar's existing data but still marks it as not default.
    this.avatar.setDefaultAvatar(false);
    if (this.avatar.getId() != null) {
      this.avatar.update();
    }
  }

}
