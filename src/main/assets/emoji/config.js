{
 "emoji": [
  {
   "emojiId": 1,
   "name": "smile",
   "path": "smile"
  }
 ]
}