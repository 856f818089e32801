package com.cy.router.utils;

import java.util.regex.Pattern;

public class UrlUtils {
    /**
     * A web page address: http or https, a host, then anything but spaces.
     */
    public static final Pattern URL_PATTERN = Pattern.compile("^https?://[^\\s/?#]+[^\\s]*$");
}
