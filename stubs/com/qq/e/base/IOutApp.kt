// Stand-in for the GDT ad SDK's marker interface of activities that lead out of the app.
package com.qq.e.base

interface IOutApp
