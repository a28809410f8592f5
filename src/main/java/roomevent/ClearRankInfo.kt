package roomevent

/** The room's mic rank (chair queue) was cleared; an open rank dialog closes for admins. */
class ClearRankInfo
