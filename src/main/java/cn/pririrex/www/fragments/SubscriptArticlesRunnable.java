/*
 * A Runnable that delivers one ArticlesLoadedEvent to a MySubscriptArticlesFragment. Both are
 * fixed at construction, and run passes them to MySubscriptArticlesFragment.access$2700, so the
 * loaded articles are handled only when the Runnable is executed.
 */
package cn.pririrex.www.fragments;

import cn.pririrex.www.events.ArticlesLoadedEvent;

final class SubscriptArticlesRunnable implements Runnable {
    private final MySubscriptArticlesFragment val$instance;
    private final ArticlesLoadedEvent val$result;

    private SubscriptArticlesRunnable(MySubscriptArticlesFragment instance, ArticlesLoadedEvent result) {
        this.val$instance = instance;
        this.val$result = result;
    }

    public static Runnable lambdaFactory$(MySubscriptArticlesFragment instance, ArticlesLoadedEvent result) {
        return new SubscriptArticlesRunnable(instance, result);
    }

    private static Runnable create(MySubscriptArticlesFragment instance, ArticlesLoadedEvent result) {
        return new SubscriptArticlesRunnable(instance, result);
    }

    @Override
    public void run() {
        // Each call to run repeats the delivery with the same event object, so running the
        // Runnable twice handles that event twice.
        MySubscriptArticlesFragment.access$2700(this.val$instance, this.val$result);
    }
}
