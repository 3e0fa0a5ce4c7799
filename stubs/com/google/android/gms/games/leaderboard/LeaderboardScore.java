// Stand-in for a Play Games leaderboard score, used because real scores come from Google's
// servers through Play services, which no machine here has. It shows a score and its rank.
package com.google.android.gms.games.leaderboard;

public interface LeaderboardScore {
    String getDisplayScore();

    String getDisplayRank();
}
