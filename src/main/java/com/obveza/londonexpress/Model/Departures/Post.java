package com.obveza.londonexpress.Model.Departures;

/**
 * The "post" object of a departure answer. The app reads none of its fields.
 */
public class Post {
}
