package command;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the argv of one ffmpeg/ffprobe command, one argument per add.
 */
public class CommandBuilder {
    public final List<String> args = new ArrayList<>();

    public void add(String arg) {
        args.add(arg);
    }

    public String[] build() {
        return args.toArray(new String[0]);
    }
}
