/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.lanrinix.kuwaitairport.util;

public class SearchDialog {
}
