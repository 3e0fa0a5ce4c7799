// Stand-in for the Play Games leaderboards client, used because real leaderboards are kept
// on Google's servers through Play services, which no machine here has. It keeps each
// account's best score per board in memory and ranks accounts (by email) against each other.
package com.google.android.gms.games;

import android.content.Intent;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.games.leaderboard.LeaderboardScore;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class LeaderboardsClient {
    public static final String ACTION_SHOW_LEADERBOARD = "com.google.android.gms.games.SHOW_LEADERBOARD";
    public static final String EXTRA_LEADERBOARD_ID = "leaderboardId";

    /** Board id -> account email -> best score. */
    private static final Map<String, Map<String, Long>> BEST = new HashMap<>();

    private final String email;

    LeaderboardsClient(GoogleSignInAccount account) {
        this.email = Objects.requireNonNull(account, "account").getEmail();
    }

    public void submitScore(String leaderboardId, long score) {
        synchronized (BEST) {
            BEST.computeIfAbsent(leaderboardId, k -> new HashMap<>()).merge(email, score, Math::max);
        }
    }

    public Task<Intent> getLeaderboardIntent(String leaderboardId) {
        return Tasks.forResult(new Intent(ACTION_SHOW_LEADERBOARD).putExtra(EXTRA_LEADERBOARD_ID, leaderboardId));
    }

    public Task<AnnotatedData<LeaderboardScore>> loadCurrentPlayerLeaderboardScore(
            String leaderboardId, int timeSpan, int collection) {
        synchronized (BEST) {
            Map<String, Long> board = BEST.getOrDefault(leaderboardId, Map.of());
            Long best = board.get(email);
            if (best == null) {
                return Tasks.forResult(new AnnotatedData<>(null));
            }
            long rank = 1 + board.values().stream().filter(other -> other > best).count();
            return Tasks.forResult(new AnnotatedData<>(new Score(best, rank)));
        }
    }

    private record Score(long best, long rank) implements LeaderboardScore {
        @Override
        public String getDisplayScore() {
            return Long.toString(best);
        }

        @Override
        public String getDisplayRank() {
            return Long.toString(rank);
        }
    }
}
