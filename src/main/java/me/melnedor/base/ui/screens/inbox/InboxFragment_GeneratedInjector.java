/*
 * MainActivity calls it for each InboxFragment before that fragment attaches.
 */
package me.melnedor.base.ui.screens.inbox;

/** Injects the inbox screen (the injector that Hilt would generate for it). */
public interface InboxFragment_GeneratedInjector {
    void injectInboxFragment(InboxFragment fragment);
}
