{
 "emoji": [
  {
   "emojiId": 1,
   "name": "smile",
   "path": "smile",
   "emoji": "😄"
  },
  {
   "emojiId": 2,
   "name": "joy",
   "emoji": "😂"
  },
  {
   "emojiId": 3,
   "name": "heart",
   "emoji": "❤️"
  },
  {
   "emojiId": 4,
   "name": "thumbs up",
   "emoji": "👍"
  },
  {
   "emojiId": 5,
   "name": "cry",
   "emoji": "😭"
  }
 ]
}