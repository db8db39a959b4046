package com.elvotra.android1.util;

public class PostTitleFormatter {

    /**
     * A team code as a title: dashes become spaces and the first letter is upper case, so
     * "green-sea" gives "Green sea". A formatted title stays the same, and "" stays "".
     */
    public static String format(String code) {
        String title = code.replace('-', ' ');
        if (title.isEmpty())
            return title;
        return Character.toUpperCase(title.charAt(0)) + title.substring(1);
    }
}
