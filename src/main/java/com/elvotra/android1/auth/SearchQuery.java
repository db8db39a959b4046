/*
 * Parses a space-separated filter string into search criteria: read and done state, flags, users,
 * categories and lists of tags and keywords. The constructor handles each term in turn and sorts
 * every list at the end. Because of that sort, equals and hashCode give the same result whatever
 * order the terms were written in. The two is-methods report whether a parsed query has one of two
 * recognised shapes.
 */
package com.elvotra.android1.auth;

import com.elvotra.android1.suggest.TagSuggester;
import com.elvotra.android1.core.Choice;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SearchQuery {
    private Choice readState = Choice.BOTH;
    private boolean personalOnly = false;
    private boolean noTeam = false;

    private String anyText = "";
    private String fromUser = "";
    private String toUser = "";
    // restrict to relevant types
    private final List categories = new ArrayList();
    private Choice doneState = Choice.BOTH;

    private final List flags = new ArrayList();
    private final List hashtags = new ArrayList();
    private final List mentions = new ArrayList();
    private final List plusTags = new ArrayList();
    private final List keywords = new ArrayList();

    private boolean hasFile = false;
    private boolean showArchived = false;

    public SearchQuery(String filter, String me) {
        // Process filter syntax.
        filter = (filter.equalsIgnoreCase("@me") ? "@" + me : filter)
                .replaceAll(":@me", ":@" + me)
                .replaceAll("@me ", "@" + me + " ");

        // Splitting on single spaces gives empty strings where spaces are doubled; these are
        // skipped.
        for (String term : filter.trim().split(" ")) {
            if (!term.isEmpty()) {
                if (term.equals("is:unread")) {
                    readState = Choice.NO;
                } else if (term.equals("is:personal")) {
                    personalOnly = true;
                } else if (term.equals("has:file")) {
                    hasFile = true;
                } else if (term.equals("show:archived")) {
                    showArchived = true;
                } else if (term.equals("no:team")) {
                    noTeam = true;
                } else {
                    if (term.startsWith("any:")) {
                        // The +1 also skips the character after the colon. So "any:@bob" gives
                        // "bob" and "any:x" gives "". A bare "any:" makes substring throw.
                        anyText = term.substring("any:".length()+1);
                    } else if (term.startsWith("from:")) {
                        fromUser = term.substring("from:".length()+1);
                    } else if (term.startsWith("to:")) {
                        // A to: user is stored both as toUser and as a mention.
                        toUser = term.substring("to:".length()+1);
                        mentions.add(toUser);
                    } else {
                        if (term.startsWith("@")) {
                            mentions.add(term.substring(1));
                        } else if (term.startsWith("+")) {
                            plusTags.add(term.substring(1));
                        } else {
                            // Only the first term that yields a category is parsed this way. Once
                            // categories is non-empty, later terms go straight to the flag,
                            // hashtag and keyword checks.
                            if (categories.size() == 0) {
                                boolean matched = false;
                                boolean doneStateSet = false;
                                // Example "undone:#action:@bob": "undone" sets doneState to NO,
                                // "#action" adds every type and "@bob" sets toUser and adds a
                                // mention. The term then ends with matched true.
                                for (String trm : term.split(":")) {
                                    if (!doneStateSet) {
                                        switch (trm) {
                                            case "undone":
                                                doneState = Choice.NO;
                                                doneStateSet = true;
                                                continue;
                                            case "done":
                                                doneState = Choice.YES;
                                                doneStateSet = true;
                                                continue;
                                            default:
                                                // Any first part other than done or undone resets
                                                // doneState to BOTH. This holds even for a plain
                                                // keyword seen while categories is still empty, so
                                                // it can undo an earlier "undone" term that matched
                                                // no category.
                                                doneState = Choice.BOTH;
                                        }
                                    }
                                    if (!matched) {
                                        if (!trm.equals("#action")) {
                                            for (String type : TagSuggester.types) {
                                                if (trm.equals("#" + type)) {
                                                    categories.add(type);
                                                    matched = true;
                                                    break;
                                                }
                                            }
                                        } else {
                                            Collections.addAll(categories, TagSuggester.types);
                                            matched = true;
                                        }
                                        if (matched) {
                                            continue;
                                        }
                                    }
                                    if (trm.startsWith("@")) {
                                        toUser = trm.substring(1);
                                        mentions.add(toUser);
                                    }
                                }
                                // If no category matched, any done state set above is kept, and
                                // the whole term still falls through. For example, "done" sets
                                // doneState to YES and is also added as a keyword.
                                if (matched) {
                                    continue;
                                }
                            }
                            boolean matched = false;
                            for (String p : TagSuggester.priorities) {
                                if (term.equals("#" + p)) {
                                    flags.add(p);
                                    matched = true;
                                    break;
                                }
                            }
                            if (!matched) {
                                // Hashtags and plus tags are stored without their leading sign.
                                if (term.startsWith("#")) {
                                    hashtags.add(term.substring(1));
                                } else {
                                    keywords.add(term);
                                }
                            }
                        }
                    }
                }
            }
        }

        // Sorting puts the lists in a fixed order, which equals and hashCode rely on.
        Collections.sort(categories);
        Collections.sort(flags);
        Collections.sort(hashtags);
        Collections.sort(mentions);
        Collections.sort(plusTags);
        Collections.sort(keywords);
    }

    /**
     * The boolean flags and the read and done states do not affect this test.
     */
    public boolean isSinglePlusTag() {
        return getPlusTags().size() == 1
                && anyText.isEmpty() && fromUser.isEmpty() && toUser.isEmpty()
                && categories.isEmpty() && flags.isEmpty() && hashtags.isEmpty()
                && mentions.isEmpty() && keywords.isEmpty();
    }

    public boolean isPrivateOnly() {
        return getPlusTags().isEmpty() && noTeam && !anyText.isEmpty()
                && fromUser.isEmpty() && toUser.isEmpty()
                && categories.isEmpty() && flags.isEmpty()
                && hashtags.size() == 1 && hashtags.get(0).equals("private")
                && mentions.isEmpty() && keywords.isEmpty();
    }

    public Choice getReadState() {
        return readState;
    }

    public boolean isPersonal() {
        return personalOnly;
    }

    public String getAnyText() {
        return anyText;
    }

    public String getFromUser() {
        return fromUser;
    }

    public String getToUser() {
        return toUser;
    }

    public List getCategories() {
        return categories;
    }

    public Choice getDoneState() {
        return doneState;
    }

    public List getFlags() {
        return flags;
    }

    public List getHashtags() {
        return hashtags;
    }

    public List getMentions() {
        return mentions;
    }

    public List getPlusTags() {
        return plusTags;
    }

    public List getKeywords() {
        return keywords;
    }

    public boolean hasFile() {
        return hasFile;
    }

    public boolean showsArchived() {
        return showArchived;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        SearchQuery that = (SearchQuery) o;

        if (personalOnly != that.personalOnly) return false;
        if (noTeam != that.noTeam) return false;
        if (hasFile != that.hasFile) return false;
        if (showArchived != that.showArchived) return false;
        if (doneState != that.doneState) return false;
        if (!categories.equals(that.categories)) return false;
        if (!mentions.equals(that.mentions)) return false;
        if (!flags.equals(that.flags)) return false;
        if (!keywords.equals(that.keywords)) return false;
        if (readState != that.readState) return false;
        if (!hashtags.equals(that.hashtags)) return false;
        if (!plusTags.equals(that.plusTags)) return false;
        if (!anyText.equals(that.anyText)) return false;
        if (!fromUser.equals(that.fromUser)) return false;
        return toUser.equals(that.toUser);
    }

    @Override
    public int hashCode() {
        int result = readState.hashCode();
        result = 31 * result + anyText.hashCode();
        result = 31 * result + fromUser.hashCode();
        result = 31 * result + toUser.hashCode();
        result = 31 * result + categories.hashCode();
        result = 31 * result + doneState.hashCode();
        result = 31 * result + flags.hashCode();
        result = 31 * result + hashtags.hashCode();
        result = 31 * result + mentions.hashCode();
        result = 31 * result + plusTags.hashCode();
        result = 31 * result + keywords.hashCode();
        result = 31 * result + (hasFile ? 1 : 0);
        result = 31 * result + (showArchived ? 1 : 0);
        result = 31 * result + (personalOnly ? 1 : 0);
        result = 31 * result + (noTeam ? 1 : 0);
        return result;
    }
}
