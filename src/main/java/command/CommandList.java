package command;

import java.util.ArrayList;

/**
 * The arguments of one ffmpeg/ffprobe run, built up one by one and handed to FFCMDUtils as an
 * array.
 */
public class CommandList extends ArrayList<String> {

    public String[] toCommandArray() {
        return toArray(new String[0]);
    }
}
