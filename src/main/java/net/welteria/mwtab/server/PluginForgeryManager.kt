/*
 * Holds four integration handles (online watcher, balance, permissions, chat), each starting as a
 * default implementation, and replaces them with real ones when an enabled message arrives on
 * ModernBus. init must run before that message is posted, or the handler is never registered and
 * the defaults remain.
 */
package net.welteria.mwtab.server

import by.lanvinex.modernbus.ModernBus
import by.lanvinex.pluginforgery.api.PluginForgeryMail
import by.lanvinex.pluginforgery.api.RetrieveMail
import by.lanvinex.pluginforgery.api.chat.DefaultForgeryChat
import by.lanvinex.pluginforgery.api.chat.IForgeryChat
import by.lanvinex.pluginforgery.api.essentials.DefaultEssentials
import by.lanvinex.pluginforgery.api.essentials.IForgeryEssentials
import by.lanvinex.pluginforgery.api.ow.DefaultOnlineWatcher
import by.lanvinex.pluginforgery.api.ow.IForgeryOnlineWatcher
import by.lanvinex.pluginforgery.api.permission.DefaultForgeryPermissions
import by.lanvinex.pluginforgery.api.permission.IForgeryPermissions

object PluginForgeryManager {
    /**
     * Callers can read these at any time; they only change inside the bus handler, so reads before
     * the enabled message see the defaults.
     */
    var forgeryOnlineWatcher: IForgeryOnlineWatcher = DefaultOnlineWatcher()
        private set
    var forgeryBalance: IForgeryEssentials = DefaultEssentials()
        private set
    var forgeryPermissions: IForgeryPermissions = DefaultForgeryPermissions()
        private set
    var forgeryChat: IForgeryChat = DefaultForgeryChat()
        private set

    fun init() {
        ModernBus.register(PluginForgeryMail.PluginEnabled::class.java) {
            System.out.print("[mwtab] pluginforgery enabled wow\n")

            RetrieveMail.RetrieveOW().let {
                // Posting the request lets a listener fill it in, so has is checked only
                // afterwards; with no provider the current value stays and a line is logged.
                ModernBus.post(it)
                if (it.has()) {
                    forgeryOnlineWatcher = it.retrieve()
                } else System.out.print("[mwtab] no online watcher integration found\n")
            }

            RetrieveMail.RetrieveEssentials().let {
                ModernBus.post(it)
                if (it.has()) {
                    forgeryBalance = it.retrieve()
                } else System.out.print("[mwtab] no essentials integration found\n")
            }

            RetrieveMail.RetrievePermissions().let {
                ModernBus.post(it)
                if (it.has()) {
                    forgeryPermissions = it.retrieve()
                } else System.out.print("[mwtab] no permissions integration found\n")
            }

            RetrieveMail.RetrieveChat().let {
                ModernBus.post(it)
                if (it.has()) {
                    forgeryChat = it.retrieve()
                } else System.out.print("[mwtab] no chat integration found\n")
            }
        }
    }
}
