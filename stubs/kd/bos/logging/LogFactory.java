package kd.bos.logging;

import java.util.logging.Logger;

/**
 * Stand-in for the platform's log factory, handed on to java.util.logging.
 */
public class LogFactory {

    public static Log getLog(Class<?> type) {
        return Logger.getLogger(type.getName())::info;
    }
}
