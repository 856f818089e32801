package command;

/**
 * Options of an FFCMDUtils instance; the shared instance is made without any.
 */
public class Options {
}
