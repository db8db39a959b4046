/*
 * Menu item for a user. Its title is the user's mobile value and its icon is built from the stored
 * avatar bytes. Either activation calls the shared screen's showSort with this item and a flag
 * that is true only for the alternative way. refresh reloads the user entity.
 */
package com.elvotra.android1.views.main.menu;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.elvotra.android1.R;
import com.elvotra.android1.greendao.generated.ElvotraUser;
import com.elvotra.android1.util.BitmapUtils;

/**
 * Menu item for a user, shown with the user's avatar
 */
public class UserMenuItem extends MenuItem {
    private final ElvotraUser user;

    public UserMenuItem(ElvotraUser user) {
        this.user = user;
    }

    @Override
    public Drawable loadIcon(Resources resources) {
        Bitmap source;
        // Uses the avatar bytes when they are present and non-empty, and otherwise the bundled
        // default avatar; either bitmap is then cropped to a circle.
        byte[] data = user.getAvatar().getData();
        source = data != null && data.length > 0 ? BitmapFactory.decodeByteArray(data, 0, data.length) :
                BitmapFactory.decodeResource(resources, R.drawable.avatars_07);
        return new BitmapDrawable(resources, BitmapUtils.makeCircular(source));
    }

    @Override
    public String getTitle() {
        return user.getMobile();
    }

    @Override
    public long getRank() {
        // A null role id ranks as 0.
        return user.getRoleId() == null ? 0 : user.getRoleId();
    }

    @Override
    public void activate() {
        session.showSort(this, false);
    }

    @Override
    public void activateAlt() {
        session.showSort(this, true);
    }

    @Override
    public void refresh() {
        user.refresh();
    }

    /**
     * Retrieves the user instance this item is pointing to
     */
    public ElvotraUser getUser() {
        return user;
    }
}
