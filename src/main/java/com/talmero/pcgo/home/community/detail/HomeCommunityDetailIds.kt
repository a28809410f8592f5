package com.talmero.pcgo.home.community.detail

/** The page reads the model's community id with a getter call. */
fun HomeCommunityDetailViewModel.getCommunityId(): Int = communityId
