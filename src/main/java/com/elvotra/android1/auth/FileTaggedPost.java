/*
 * Wraps an outgoing post as a Summary whose editable text hides the file tags that attachment
 * uploads appended to its summary. At construction, the tags are matched with a pattern over the
 * listed file systems and kept. getText strips them from the summary, and setText writes them back
 * after the new text and persists the post. The other getters map the post's fields onto the
 * Summary slots.
 */
package com.elvotra.android1.auth;

import com.elvotra.android1.core.Summary;
import com.elvotra.android1.greendao.generated.PostOut;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FileTaggedPost implements Summary {
    private PostOut post;

    /**
     * Holds the full tag strings found when the object was built; tags added to the summary later
     * are not in it.
     */
    private final List fileTags;
    private final String FILE_TAG_PATTERN;

    public FileTaggedPost(PostOut post) {
        this.post = post;

        fileTags = new ArrayList<String>();
        List<String> fileSystems = new ArrayList<>();
        fileSystems.add("elvotra");
        fileSystems.add("dropbox");
        fileSystems.add("gdrive");
        fileSystems.add("box");
        String regex = "";

        for (String fileSystem : fileSystems) {
            regex += fileSystem;
            // Compares by value with the last entry so no trailing "|" is added. The list as built
            // yields "elvotra|dropbox|gdrive|box".
            if (!fileSystem.equals(fileSystems.get(fileSystems.size() - 1))) {
                regex += "|";
            }
        }

        // A tag has the form "#file[dropbox][a|b|c]". The reluctant .*? groups keep each match
        // inside a single tag when several tags sit in one summary.
        FILE_TAG_PATTERN = "#file\\[(?:"+regex+")\\]\\[.*?\\|.*?\\|.*?\\]";
        Matcher matcher = Pattern.compile(FILE_TAG_PATTERN).matcher(post.getSummary());

        // group(0) is the whole tag, so setText can append it again exactly as it was.
        while (matcher.find()) {
            fileTags.add(matcher.group(0));
        }
    }

    public PostOut getPost() {
        return this.post;
    }

    @Override
    public String getPrimary() {
        return this.post.getContent();
    }

    @Override
    public String getTertiary() {
        return this.post.getAuthor();
    }

    @Override
    public String getSecondary() {
        return this.post.getUrl();
    }

    public String getContent() {
        return this.post.getSummary();
    }

    @Override
    public String getText() {
        // Uses the same pattern to strip the tags, leaving the newlines that came before them.
        return this.post.getSummary().replaceAll(FILE_TAG_PATTERN, "");
    }

    @Override
    public void setText(String text) {
        // The stored tags are re-appended, one per line, so editing the text does not lose the
        // file references. For example, setText("hi") with one tag stored gives "hi\n#file[...]".
        for (Object tag : fileTags) {
            text += "\n" + (String) tag;
        }
        this.post.setSummary(text);
        this.post.update();
    }

    @Override
    public List getClosed() {
        return this.post.getAttachments();
    }

    @Override
    public List getOpen() {
        // resetAttachments clears greenDAO's cached to-many list, so getClosed loads the
        // attachments again from the database.
        post.resetAttachments();
        return getClosed();
    }

    @Override
    public String toString() {
        return this.getTertiary() + " " + this.getPrimary() + " " + this.getContent();
    }
}
