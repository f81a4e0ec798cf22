package com.brasanix.question_answer.presenter

import com.brasanix.question_answer.api.ResponseCallback

/**
 * For requests whose answer no screen shows (a share recorded, a note read again): only the base
 * handling runs.
 */
class DefaultSubscriber<T> : ResponseCallback<T>()
