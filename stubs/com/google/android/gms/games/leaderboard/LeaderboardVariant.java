// Stand-in for Play Games leaderboard variants, used because real leaderboards need Play
// services, which no machine here has. It only names the time span and collection values.
package com.google.android.gms.games.leaderboard;

public final class LeaderboardVariant {
    public static final int TIME_SPAN_ALL_TIME = 2;
    public static final int COLLECTION_PUBLIC = 0;

    private LeaderboardVariant() {}
}
