package com.brasanix.circle.bean;

public class LatelyQuoteData {
}
