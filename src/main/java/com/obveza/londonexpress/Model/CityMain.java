/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.obveza.londonexpress.Model;

public class CityMain {
}
