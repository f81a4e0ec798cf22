package com.brasanix.circle.bean;

public class ScrollEvent {
}
