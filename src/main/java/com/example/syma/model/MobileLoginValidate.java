package com.example.syma.model;

/**
 * Only named by its callers; has no fields.
 */
public class MobileLoginValidate {
}
