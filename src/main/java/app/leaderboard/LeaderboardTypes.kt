package app.leaderboard

/** The leaderboard data types under the names the home compose cards import. */
typealias LeaderboardBean = LeaderboardMapper.LeaderboardBean
typealias LeaderboardModuleData = LeaderboardMapper.LeaderboardModuleData
typealias LeaderboardType = LeaderboardMapper.LeaderboardType
typealias LeaderboardUserBean = LeaderboardMapper.LeaderboardUserBean
