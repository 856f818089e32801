/*
 * A Runnable whose empty run does nothing when executed.
 */
package com.cy.ffmpeg_cmd.utils;

public class BaseRunnable implements Runnable{

    @Override
    public void run() {

    }
}
