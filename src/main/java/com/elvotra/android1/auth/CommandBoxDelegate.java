package com.elvotra.android1.auth;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore.Images;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import com.elvotra.android1.core.AppComponent;
import com.elvotra.android1.core.AppController;
import com.elvotra.android1.core.ClassProvider;
import com.elvotra.android1.core.ItemGroups;
import com.elvotra.android1.core.Log2;
import com.elvotra.android1.core.MainActions;
import com.elvotra.android1.core.ProfileInfo;
import com.elvotra.android1.core.Summary;
import com.elvotra.android1.greendao.dao.OutgoingAttachment;
import com.elvotra.android1.greendao.dao.PostOutDraft;
import com.elvotra.android1.greendao.generated.Post;
import com.elvotra.android1.greendao.generated.PostOut;
import com.elvotra.android1.views.commandbox.PostAction;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Stack;
import java.util.UUID;

public class CommandBoxDelegate implements MainActions {
    private final Map draftIdsByKey;
    private final Stack draftStack;
    private final Context context;
    private final ProfileInfo repository;
    private final AppComponent daoProvider;
    private final PostSendQueue listener;
    private String currentDraftId;

    public CommandBoxDelegate(Context context, ProfileInfo repository, AppComponent daoProvider, PostSendQueue listener) {
        currentDraftId = UUID.randomUUID().toString();
        draftIdsByKey = new HashMap();
        draftStack = new Stack();
        this.context = context;
        this.repository = repository;
        this.daoProvider = daoProvider;
        this.listener = listener;
    }

    @Override
    public void handleAction(ClassProvider send) {
        if (listener != null) {
            listener.registerListener(send);
        }
    }

    @Override
    public Post findItem(String commentKey) {
        return (Post) daoProvider.getPostDao().findByKey(commentKey);
    }

    @Override
    public void pushDraft(PostAction type, String key, String tag, String content, Uri... uris) {
        FileTaggedPost draft = createDraft(type,
                type.equals(PostAction.NEW_POST) ? currentDraftId
                        : type.equals(PostAction.ADD_COMMENT) ? getOrCreateUuid(tag) : key,
                tag, content, uris);
        draftStack.push(draft);
        Log2.debug("Elvotra CommandBoxDelegate", "Add post draft - stack size " + draftStack.size());
    }

    public String getOrCreateUuid(String entityUuid) {
        String uuid = (String) draftIdsByKey.get(entityUuid);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            draftIdsByKey.put(entityUuid, uuid);
        }
        return uuid;
    }

    public void removeUuid(String entityUuid) {
        draftIdsByKey.remove(entityUuid);
    }

    @Override
    public void refresh() {
        FileTaggedPost draft = peekDraft();
        PostAction type = PostAction.fromValue(draft.getPrimary());
        String key = draft.getTertiary();
        String tag = draft.getSecondary();
        switch (type) {
            case NEW_POST:
                if (key.equals(currentDraftId))
                    currentDraftId = UUID.randomUUID().toString();
                draftStack.pop();
                pushDraft(PostAction.NEW_POST, currentDraftId, null, null);
                break;
            case ADD_COMMENT:
                draftIdsByKey.remove(tag);
                draftStack.pop();
                break;
            default:
                draftStack.pop();
                break;
        }
        AppController.getInstance().getPostSendQueue().enqueuePost(draft.getPost());
    }

    @Override
    public String getCurrentKey() {
        return currentDraftId;
    }

    @Override
    public void clearState() {
        draftStack.pop();
    }

    private FileTaggedPost peekDraft() {
        return draftStack.isEmpty() ? null : (FileTaggedPost) draftStack.peek();
    }

    @Override
    public Summary getSummary() {
        return peekDraft();
    }

    @Override
    public ItemGroups getGroups() {
        return peekDraft();
    }

    @Override
    public void onOpen(Uri file) {
        insertAttachment(peekDraft().getPost(), file);
        peekDraft().getPost().resetAttachments();
        peekDraft().getPost().getAttachments();
    }

    @Override
    public void onShare(Uri uri) {
        onOpen(getMediaUri(new File(uri.getPath())));
    }

    public FileTaggedPost createDraft(PostAction type, String parentKey, String commentText, String rawDraftData, Uri... uris) {
        PostOut post = daoProvider.getPostOutDao().findDraft(parentKey);
        if (post == null) {
            post = (PostOut) daoProvider.getPostOutDao().importEntity(new PostOutDraft(repository.getName(), type.toString(), commentText, parentKey, rawDraftData));
        }
        for (Uri uri : uris) {
            insertAttachment(post, uri);
        }
        post.resetAttachments();
        post.getAttachments();
        return new FileTaggedPost(post);
    }

    public void insertAttachment(PostOut post, Uri uri) {
        LabeledTimestamp metadata = readFileInfo(uri);
        OutgoingAttachment attachment = new OutgoingAttachment(uri.toString(), null, metadata.label, metadata.timestamp, post.getId());
        daoProvider.getPostOutAttachmentDao().importEntity(attachment);
    }

    private LabeledTimestamp readFileInfo(Uri file) {
        Cursor cursor = context.getContentResolver().query(file, null, null, null, null);
        int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
        int sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE);
        cursor.moveToFirst();
        String fileName = cursor.getString(nameIndex);
        long fileSize = cursor.getLong(sizeIndex);
        String mimeType = context.getContentResolver().getType(file);
        String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
        cursor.close();
        return new LabeledTimestamp((ext == null || fileName.endsWith("." + ext)) ? fileName : fileName + "." + ext, fileSize);
    }

    public Uri getMediaUri(File file) {
        Uri uri = null;
        String filePath = file.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{Images.Media._ID}, Images.Media.DATA + "=? ",
                new String[]{filePath}, null);
        if (cursor != null && cursor.moveToFirst()) {
            int id = cursor.getInt(cursor.getColumnIndex(Images.Media._ID));
            uri = Uri.withAppendedPath(Images.Media.EXTERNAL_CONTENT_URI, "" + id);
        } else if (file.exists()) {
            ContentValues values = new ContentValues();
            values.put(Images.Media.DATA, filePath);
            uri = context.getContentResolver().insert(Images.Media.EXTERNAL_CONTENT_URI, values);
        }
        if (cursor != null) {
            cursor.close();
        }
        return uri;
    }
}
