/*
 * Enum of three data-free states: idle, queuing and playing.
 */
package com.fenrelor.syb.model;

/**
 * 畅玩状态
 */
public enum CGStatus {

    IDLE, QUEUING, PLAYING,
    ;

}
