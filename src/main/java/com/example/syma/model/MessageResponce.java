/*
 * Empty Gson model with no mapped fields.
 */
package com.example.syma.model;

public class MessageResponce {
}
