// Stand-in for the Play Games achievements client, used because real achievements are kept
// on Google's servers through Play services, which no machine here has. Unlocks are kept in
// memory per account email for the life of the process.
package com.google.android.gms.games;

import android.content.Intent;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class AchievementsClient {
    public static final String ACTION_SHOW_ACHIEVEMENTS = "com.google.android.gms.games.SHOW_ACHIEVEMENTS";

    private static final Map<String, Set<String>> UNLOCKED = new HashMap<>();

    private final String email;

    AchievementsClient(GoogleSignInAccount account) {
        this.email = Objects.requireNonNull(account, "account").getEmail();
    }

    public void unlock(String id) {
        synchronized (UNLOCKED) {
            UNLOCKED.computeIfAbsent(email, k -> new HashSet<>()).add(id);
        }
    }

    public Task<Intent> getAchievementsIntent() {
        return Tasks.forResult(new Intent(ACTION_SHOW_ACHIEVEMENTS));
    }

    /** Stand-in only, called by tests alone: whether this account has unlocked the achievement. */
    public boolean isUnlocked(String id) {
        synchronized (UNLOCKED) {
            return UNLOCKED.getOrDefault(email, Set.of()).contains(id);
        }
    }
}
