// Stand-in for the GDT ad SDK's marker interface of its activities.
package com.qq.e.base

interface IBase
