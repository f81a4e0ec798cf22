/*
 * Carries a status code with either one id or a list of ids; the field a constructor does not set
 * keeps its empty default.
 */
package com.fensato.www.eventbus

class LiveGoodMessage {
    var status = 0
    var numId = ""
    var numIds: ArrayList<String> = ArrayList()
    constructor(status:Int,numid:String){
        this.status = status
        this.numId = numid
    }
    constructor(status:Int,numIds:ArrayList<String>){
        this.status = status
        this.numIds = numIds
    }
}
