/*
 * Holds one mutable boolean status flag, which starts as false.
 */
package com.sydania.ui.tutorials.intro

class IntroManager {
    var status = false
}
