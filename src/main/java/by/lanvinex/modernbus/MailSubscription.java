package by.lanvinex.modernbus;

/**
 * Subscription for a {@link Mail} mails.
 * <p>Can be passed as lambda Java8 without anonymous class implementation.
 */
@FunctionalInterface
public interface MailSubscription<MAIL extends Mail> {
    /**
     * Fired on mail post event.
     * @param mail the mail for it.
     */
    void onMail(MAIL mail);
}
