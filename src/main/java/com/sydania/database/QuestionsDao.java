/*
 * Declares no fields or methods; only the default constructor exists.
 */
package com.sydania.database;

public class QuestionsDao {

}
