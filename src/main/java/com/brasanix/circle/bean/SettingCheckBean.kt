package com.brasanix.circle.bean

/**
 * One choice of a circle's settings list: its title, whether it is chosen, whether it opens a
 * further page (isRight), the text under it, and whether it takes a typed number (isInput).
 */
class SettingCheckBean(var title: String, var isSelect: Boolean, var isRight: Boolean, var subTitle: String, var isInput: Boolean)
