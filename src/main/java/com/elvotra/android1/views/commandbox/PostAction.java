/*
 * Kinds of post the command box can submit, each holding its own name as a string. toString
 * returns that string and fromValue maps it back, with null for unknown strings. For example,
 * fromValue(ADD_COMMENT.toString()) yields ADD_COMMENT.
 */
package com.elvotra.android1.views.commandbox;

public enum PostAction {
    NEW_POST("NEW_POST"),
    EDIT_POST("EDIT_POST"),
    ADD_COMMENT("ADD_COMMENT"),
    ANSWER_QUESTION("ANSWER_QUESTION");
    private final String value;

    private PostAction(String value) {
        this.value = value;
    }

    public static PostAction fromValue(String value) {
        PostAction e;
        // Switching on a null String throws NullPointerException, so only non-null input can reach
        // the default case.
        switch(value) {
            case "NEW_POST":
                e = NEW_POST;
                break;
            case "EDIT_POST":
                e = EDIT_POST;
                break;
            case "ADD_COMMENT":
                e = ADD_COMMENT;
                break;
            case "ANSWER_QUESTION":
                e = ANSWER_QUESTION;
                break;
            default:
                e = null;
                break;
        }
        return e;
    }

    @Override
    public String toString() {
        return this.value;
    }
}
