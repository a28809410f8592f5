/*
 * Marks clause objects usable with onTimeout; it adds no members to the base.
 */
package coroutines.select

interface TimeoutClause:SelectClauseBase
