package cai88.listener;

public interface NumbersCallback {
    /**
     * Four counts arrive in one call, in the order hot, warm, normal, cold.
     */
    void onNumbers(int Hot, int Warm, int Normal, int Cold);
}
