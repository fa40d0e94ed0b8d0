/*
 * Bus messages about plugin state. The enable and disable notices carry no data.
 */
package by.lanvinex.pluginforgery.api;

import by.lanvinex.modernbus.Mail;

public abstract class PluginForgeryMail extends Mail {
    public static final class PluginEnabled extends PluginForgeryMail {
    }
    public static final class PluginDisabled extends PluginForgeryMail {
    }
    public static final class PluginRespondRequest extends PluginForgeryMail {
        /**
         * Both flags start false and are public, so any holder can set them.
         */
        public boolean isResponded = false;
        public boolean isForgeryEnabled = false;
    }
}
